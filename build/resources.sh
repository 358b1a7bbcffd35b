#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and makes R and the resource apk with aapt.
# Maven has no AAR support: its dependency plugin only copies them to target/aars and target/test-aars.
set -euo pipefail
target=$1
base=$(pwd)
out=$target/aar
mkdir -p "$out" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

explode() { # explode <jar> <into>
    unzip -qqo "$1" -d "$2" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' || [[ $? -eq 11 ]]
}

res_args=()
packages=()
for aar in "$target"/aars/*.aar "$target"/test-aars/*.aar; do
    name=$(basename "$aar" .aar)
    into=$target/classes
    if [[ $aar == */test-aars/* ]]; then
        [[ -e $target/aars/$name.aar ]] && continue
        into=$target/test-classes
    fi
    dir=$out/$name
    if [[ ! -d $dir ]]; then
        mkdir -p "$dir"
        unzip -qqo "$aar" -d "$dir" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' || true
        # aapt 10 knows no aapt2 shorthand <id name="x"/>
        [[ -d $dir/res ]] && { grep -rl "<id name=" "$dir/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g'
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [[ -f $jar ]] && explode "$jar" "$into"
    done
    if [[ $into == "$target/classes" && -d $dir/res && -n $(ls -A "$dir/res") ]]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

# AndroidX resources need a newer framework than Debian's (API 29): link against API 33's, from android-all.
framework=$target/framework/framework-res.apk
if [[ ! -f $framework ]]; then
    rm -rf "$target/framework/unpacked" && mkdir -p "$target/framework/unpacked"
    unzip -qo "$target/framework/android-all-res.jar" -d "$target/framework/unpacked" 'AndroidManifest.xml' 'resources.arsc' 'res/*'
    (cd "$target/framework/unpacked" && jar --create --no-compress --file "$framework" AndroidManifest.xml resources.arsc res)
fi

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --custom-package com.pridatra.flutter --extra-packages "$extra" \
    -J "$target/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I "$framework" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.pridatra.flutter
PROPS
