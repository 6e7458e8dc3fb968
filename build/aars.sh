#!/usr/bin/env bash
# Unpacks each AAR's classes.jar into target/classes, and runs aapt on the manifest and
# src/main/res to make R.java and the resource APK that Robolectric reads.
set -euo pipefail
target=$1
mkdir -p "$target/classes" "$target/aar-jars" "$target/generated-sources/r" "$target/test-config/com/android/tools"
for aar in "$target"/aars/*.aar; do
    [ -e "$aar" ] || continue
    jar="$target/aar-jars/$(basename "$aar" .aar).jar"
    if [ ! -e "$jar" ]; then
        unzip -p "$aar" classes.jar > "$jar"
        (cd "$target/classes" && unzip -qo "$jar" -x 'META-INF/*')
        # Kotlin finds top-level functions (extensions of the -ktx AARs) through their module files
        (cd "$target/classes" && unzip -qo "$jar" 'META-INF/*.kotlin_module' 2>/dev/null || true)
    fi
done
aapt package -f -m -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res \
    -I /usr/share/android-framework-res/framework-res.apk $([ -d src/main/assets ] && echo -A src/main/assets) -F "$target/resources.ap_" --auto-add-overlay
cat > "$target/test-config/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=app.backpack.mobile.standalone
EOT
