#!/usr/bin/env bash
# Build step run by Maven in generate-sources (argument: the target folder).
# Unpacks the AARs that Maven copied to target/aar (and, for tests only, target/aar-test), puts
# their classes on the class path, then links the app's and the libraries' resources with
# Debian's aapt into R.java (target/generated-sources/r) and target/resources.ap_, which
# Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
target=$1
unpacked=$target/aar-unpacked
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$unpacked"

res=()
packages=()
unpack() { # aar, folder its classes go to
    local dir=$unpacked/$(basename "$1" .aar)
    rm -rf "$dir"
    unzip -qo "$1" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    if [ -d "$dir/res" ]; then
        # Debian's aapt cannot read <id name="x"/>.
        find "$dir/res" -path '*/values*/*.xml' -exec \
            sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
}

for aar in "$target"/aar/*.aar; do
    unpack "$aar" "$target/classes"
done
for aar in "$target"/aar-test/*.aar; do
    [ -f "$target/aar/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
