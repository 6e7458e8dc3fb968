#!/usr/bin/env bash
# Unpacks each AAR's classes.jar into target/classes, and runs aapt on the manifest,
# src/main/res and the resources of the AARs named below to make R.java (the app's and each such
# AAR's package) and the resource APK that Robolectric reads.
set -euo pipefail
target=$1
libraries=()
packages=()
mkdir -p "$target/classes" "$target/aar-jars" "$target/generated-sources/r" "$target/test-config/com/android/tools" "$target/aar-res"
for aar in "$target"/aars/*.aar; do
    [ -e "$aar" ] || continue
    jar="$target/aar-jars/$(basename "$aar" .aar).jar"
    if [ ! -e "$jar" ]; then
        unzip -p "$aar" classes.jar > "$jar"
        (cd "$target/classes" && unzip -qo "$jar" -x 'META-INF/*')
        # Kotlin finds top-level functions (extensions of the -ktx AARs) through their module files
        (cd "$target/classes" && unzip -qo "$jar" 'META-INF/*.kotlin_module' 2>/dev/null || true)
    fi
    res="$target/aar-res/$(basename "$aar" .aar)"
    # The AARs whose resources the app's code reads: the view-tree ids that ComponentActivity sets.
    # (core's need framework attributes newer than Debian's framework-res.)
    if [[ "$(basename "$aar")" =~ ^(activity|lifecycle-runtime-android|lifecycle-viewmodel-android|savedstate)-[0-9] ]]; then
        if [ ! -d "$res" ]; then
            unzip -qo "$aar" 'res/*' AndroidManifest.xml -d "$res"
            # aapt takes an id as <item type="id">, not in aapt2's <id> form
            find "$res/res" -name '*.xml' -path '*/values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        fi
        libraries+=(-S "$res/res")
        packages+=("$(grep -o 'package="[^"]*"' "$res/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
aapt package -f -m -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${libraries[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -I /usr/share/android-framework-res/framework-res.apk $([ -d src/main/assets ] && echo -A src/main/assets) -F "$target/resources.ap_" --auto-add-overlay
cat > "$target/test-config/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=app.backpack.mobile.standalone
EOT
