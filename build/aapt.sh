#!/bin/sh
# Makes R.java and the binary resources that Robolectric reads, from the app's resources and
# those of the support libraries' AARs in target/support; the AARs' classes go into target/classes,
# where javac and the tests find them. Arguments: framework-res.apk, the resource file to write.
set -e
res=""
packages=""
mkdir -p target/classes target/generated-sources/r
for aar in target/support/*.aar; do
    dir=${aar%.aar}
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
    (cd target/classes && jar xf "../../$dir/classes.jar")
    if [ -n "$(ls "$dir/res" 2>/dev/null)" ]; then
        res="$res -S $dir/res"
    fi
    if [ -s "$dir/R.txt" ]; then
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $res \
    --auto-add-overlay --extra-packages "${packages#:}" -A src/main/assets -I "$1" -F "$2"
