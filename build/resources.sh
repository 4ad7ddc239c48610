#!/usr/bin/env bash
# Build step (generate-sources): puts the classes of each AAR on the class paths, links the app's and the
# libraries' resources with Debian's aapt2, generates R, and tells Robolectric where the linked resources are.
# OUT (default: target) is where it writes; the AARs come from target/aars, copied there by maven-dependency-plugin.
set -euo pipefail
cd "$(dirname "$0")/.."
BASE=$PWD
OUT=${OUT:-$BASE/target}
AARS=${AARS:-$BASE/target/aars}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$OUT/classes" "$OUT/test-classes/com/android/tools" "$OUT/aapt" "$OUT/aar"

unpack_classes() { # $1 aar dir, $2 destination
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -qqo "$jar" -d "$2"
  done
  rm -rf "$2/META-INF"
}

libs=() packages=()
for scope in main test; do
  for aar in "$AARS/$scope"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$OUT/aar/$name
    if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"; fi
    if [ "$scope" = main ]; then unpack_classes "$dir" "$OUT/classes"; else unpack_classes "$dir" "$OUT/test-classes"; continue; fi
    # AndroidX's appcompat is there for the classes that the served AndroidX builds of utilcode look for; its
    # resources would clash with the support library's appcompat, which the app's screens use.
    case "$name" in androidx.appcompat.*) continue ;; esac
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      [ -f "$OUT/aapt/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$OUT/aapt/$name.zip"
      libs+=(-R "$OUT/aapt/$name.zip")
    fi
    if [ -s "$dir/R.txt" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      [ -n "$pkg" ] && packages+=("$pkg")
    fi
  done
done

rm -f "$OUT/aapt/app.zip"
aapt2 compile --dir src/main/res -o "$OUT/aapt/app.zip"
rm -rf "$OUT/generated-sources/r"
mkdir -p "$OUT/generated-sources/r"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -o "$OUT/resources.ap_" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${libs[@]}" -R "$OUT/aapt/app.zip" "${assets[@]}" --extra-packages "$extra" --java "$OUT/generated-sources/r"

cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_custom_package=com.fendenor.practice
PROPS
