CREATE TABLE english_song (id INTEGER PRIMARY KEY, name TEXT NOT NULL, album TEXT, singer TEXT NOT NULL, lyric TEXT NOT NULL, year INTEGER);
CREATE TABLE my_favorite (id INTEGER PRIMARY KEY AUTOINCREMENT, song_id INTEGER NOT NULL);
INSERT INTO english_song VALUES (1, 'Paper Boats', 'Low Tide', 'Mira Lane', 'We folded notes into paper boats
and let the gutter take them down,
every wish a little sail
drifting out of town.', 2019);
INSERT INTO english_song VALUES (2, 'Paper Boats', 'Harbour Songs', 'The Quiet Harbour', 'Rain on the window, boats on the stream,
nobody told us how far they could go,
we waved from the bridge like it was a dream
and the river said slow, slow.', 2021);
INSERT INTO english_song VALUES (3, 'after the rain', 'Small Hours', 'Juniper Row', 'after the rain the street is new,
puddles holding pieces of the sky,
I count the steps from me to you
and none of them are dry.', 2018);
INSERT INTO english_song VALUES (4, 'Walking Home Under A Thousand Streetlights Tonight', 'Night Shift', 'Owen Castell', 'One light, two light, buzzing overhead,
the bus went by without me,
so I am walking home instead.', 2020);
INSERT INTO english_song VALUES (5, 'Lantern Light', 'Low Tide', 'Mira Lane', 'Hold the lantern a little higher,
I can almost see the shore,
keep the wick above the water
like we did before.', 2019);
INSERT INTO english_song VALUES (6, 'Northbound', 'Small Hours', 'Juniper Row', 'Pack the coats and leave the keys,
the map is only pencil lines,
northbound past the sleeping trees
we will learn the signs.', 2022);
