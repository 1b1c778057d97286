#!/usr/bin/env bash
# Packages the app's resources with Debian's aapt (aapt1), as ../shared/BUILD.md describes:
# unpacks the AARs that maven-dependency-plugin copied to target/aar/<artifact>/, puts their classes
# into target/classes, fixes their res for aapt1, pins the ids of the committed R classes
# (PublicIds.java) and writes target/resources.ap_ plus the libraries' R classes.
set -euo pipefail
target=$1
framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
x=$target/aar-x
gen=$target/generated-sources/aapt
app=$target/res-app
rm -rf "$x" "$gen" "$app"
mkdir -p "$x" "$gen" "$target/classes"

resargs=()
pkgs=()
for aar in "$target"/aar/*/*.aar; do
    d=$x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$target/classes" -x 'META-INF/*' >/dev/null 2>&1; fi
    done
    if [ -d "$d/res" ]; then
        for f in "$d"/res/values*/*.xml; do
            [ -f "$f" ] || continue
            sed -i -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
                -e 's|<attr name="android:lStar"\s*/>|<attr name="android_lStar" format="float"/>|g' \
                -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' \
                -e 's|<attr format="[^"]*" \(name="android:[^"]*"\)|<attr \1|g' "$f"
        done
        resargs+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done

cp -r "$root/src/main/res" "$app"
java "$root/build/PublicIds.java" "$app" "$root"/src/main/java/com/lanvimex/sorting/R.java \
    "$root"/src/main/java/com/lanvimex/base_ui/R.java

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" \
    -I "$framework" -S "$app" "${resargs[@]}" "${assets[@]}" -J "$gen" -F "$target/resources.ap_" \
    --extra-packages "$extra"
# The committed com/lanvimex/*/R.java are the app's R classes.
rm -f "$gen/com/lanvimex/sorting/R.java"
