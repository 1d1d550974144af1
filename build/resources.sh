#!/usr/bin/env bash
# Unpacks the aar dependencies and runs aapt: the classes of each aar go to target/classes,
# R is written for the app and the aars' packages, and Robolectric's test_config.properties
# points at the packaged resources.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target="$root/target"
aars="$target/aars"
work="$target/aar-res"
framework=/usr/share/android-framework-res/framework-res.apk

rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/generated-sources/r" "$target/generated-test-resources/com/android/tools"

res_args=(-S "$root/src/main/res")
packages=()
# The stand-ins' own resources (the expansion downloader's state texts), with an R in its package.
if [ -d "$root/stubs/res" ]; then
    res_args+=(-S "$root/stubs/res")
    packages+=(com.google.android.vending.expansion.downloader)
fi
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$work/$name"
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    # The committed com/android/databinding/library/R.java stays: no R is made for that package.
    if [ -n "$package" ] && [ "$package" != "com.android.databinding.library" ]; then
        packages+=("$package")
    fi
done

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    "${res_args[@]}" \
    "${assets[@]}" \
    -I "$framework" \
    -J "$target/generated-sources/r" \
    -F "$target/resources.ap_" \
    --extra-packages "$extra"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.meldalio.storytime
EOF
