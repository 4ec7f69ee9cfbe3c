#!/bin/bash
# Unpacks the AAR dependencies (classes into target/classes, res/ for aapt), generates the R classes
# and the resource apk with aapt 1, and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=$1
T=target
AARS=$T/aars
mkdir -p $AARS $T/classes $T/generated-sources/aapt $T/generated-test-resources/com/android/tools
# app R packages besides the manifest's; the first commit gives these three library R classes itself
SKIP=" androidx.cardview androidx.lifecycle.runtime androidx.lifecycle.viewmodel.savedstate "
PACKAGES=com.brivevik.aksdjfl.camera:com.zero.magicshow
RES=(-S src/main/res -S stubs/res)
for aar in $(tr ':' ' ' < $T/aars.txt); do
    dir=$AARS/$(basename "$aar" .aar)
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -q -o "$jar" -d $T/classes; fi
        done
        if [ -d "$dir/res" ]; then
            # aapt 1 reads neither <id name=".."/> nor format on android: attrs in styleables,
            # nor forward @id/ references
            find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
                's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g; s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:[^"]+")/<attr $1/g' {} +
            find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
        fi
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        RES+=(-S "$dir/res")
        [[ "$SKIP" == *" $pkg "* ]] || PACKAGES=$PACKAGES:$pkg
    fi
done
rm -rf $T/classes/META-INF/versions $T/classes/module-info.class
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
    "${RES[@]}" -A src/main/assets --extra-packages "$PACKAGES" -J $T/generated-sources/aapt -F $T/resources.ap_ > $T/aapt.log
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/generated-test-resources/com/android/tools/test_config.properties
if [ ! -f $T/kext/kotlin-android-extensions-remapped.jar ]; then
    java --add-exports java.base/jdk.internal.org.objectweb.asm=ALL-UNNAMED \
         --add-exports java.base/jdk.internal.org.objectweb.asm.commons=ALL-UNNAMED \
         scripts/Remap.java $T/kext/kotlin-android-extensions.jar $T/kext/kotlin-android-extensions-remapped.jar
fi
