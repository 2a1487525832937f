#!/usr/bin/env bash
# Unpacks the AAR dependencies that Maven copied into target/aars (classes onto the class path, res and
# assets for aapt), runs Debian's aapt to build R and target/resources.ap_, and writes Robolectric's
# test_config.properties. Called by the pom in generate-sources; argument: the framework-res.apk.
set -euo pipefail
FRAMEWORK=$1
T=target
mkdir -p $T/classes $T/test-aar-classes $T/test-classes/com/android/tools $T/unpacked $T/merged-assets $T/generated-sources/r $T/empty-sourcepath

unpack() { # aar, destination for its classes
    local aar=$1 dest=$2 dir=$T/unpacked/$(basename "$1" .aar)
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] || continue
            unzip -q -o "$jar" -x 'META-INF/*' -d "$dest" || [ $? -eq 11 ] # 11: an empty jar
        done
        touch "$dir/.done"
    fi
}

RES_ARGS=() PACKAGES=()
for aar in $T/aars/main/*.aar; do
    unpack "$aar" $T/classes
    dir=$T/unpacked/$(basename "$aar" .aar)
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        RES_ARGS+=(-S "$dir/res")
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
    [ -d "$dir/assets" ] && cp -r "$dir/assets/." $T/merged-assets/
done
for aar in $T/aars/test/*.aar; do
    [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-aar-classes
done
for jar in $T/jars/*.jar; do
    unzip -q -o "$jar" 'assets/*' -d $T/jar-assets 2>/dev/null || true
done
[ -d $T/jar-assets/assets ] && cp -r $T/jar-assets/assets/. $T/merged-assets/
[ -d src/main/assets ] && cp -r src/main/assets/. $T/merged-assets/

EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    -S src/main/res "${RES_ARGS[@]}" -A $T/merged-assets \
    --extra-packages "$EXTRA" -J $T/generated-sources/r -F $T/resources.ap_

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=taldalor.com.xmen_android_customer
PROPS
