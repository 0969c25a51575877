#!/usr/bin/env bash
# aapt.sh BASEDIR BUILDDIR — run Debian's aapt over src/main/res + every AAR's res (extracted by the pom into
# BUILDDIR/aar-res/<aar>/). Writes BUILDDIR/generated-sources/r (R.java for the app AND every library package),
# BUILDDIR/resources.ap_ and Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
BASE=$1; OUT=$2
FW=/usr/share/android-framework-res/framework-res.apk   # API 29; aapt 10 cannot parse android-all's newer arsc
if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  echo "aapt.sh: run: apt-get update && apt-get install -y aapt android-framework-res" >&2; exit 1
fi
MANIFEST=$BASE/src/main/AndroidManifest.xml
pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(pkg "$MANIFEST")
S=(); PKGS=()
for d in "$OUT"/aar-res/*/; do
  if [ -d "$d/res" ]; then S+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then PKGS+=("$(pkg "$d/AndroidManifest.xml")"); fi   # library has resources -> needs its R
done
# aapt v1 vs. resources of current AARs:
#  <id name="x"/> is aapt2-only syntax -> <item name="x" type="id"/>
#  android:lStar (API 31) is unknown to the API-29 framework-res -> local attr "android_lStar", which yields the
#  same R field name (R.styleable.ColorStateListItem_android_lStar) that androidx.core's bytecode references.
#  <attr format=.. name="android:x"/> (constraintlayout) redefines a framework attr -> drop the format.
find "$OUT/aar-res" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item name="\1" type="id"/>#g' \
  -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
#  a layout that names an id before the view declaring it (aapt2 allows) -> declare it there with @+id
find "$OUT/aar-res" -path '*/res/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
R=$OUT/generated-sources/r; rm -rf "$R"; mkdir -p "$R"
# the project's own R packages besides the manifest's (the code imports R from each of them)
PKGS+=(com.xiaomi.zalneza.widget com.xiaomi.aireco.main com.xiaomi.aireco com.xiaomi.aireco.base res resources app.resources)
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | { grep -vx "$APP_PKG" || true; } | paste -sd: -)
# the app's assets (metro_app.json, ...) go into the same package; Robolectric reads them from their folder
ASSETS=$BASE/src/main/assets; A=(); if [ -d "$ASSETS" ]; then A=(-A "$ASSETS"); fi
aapt package -f -m --auto-add-overlay -M "$MANIFEST" -S "$BASE/src/main/res" "${S[@]}" "${A[@]}" \
  -I "$FW" -J "$R" -F "$OUT/resources.ap_" ${EXTRA:+--extra-packages "$EXTRA"}
CFG=$OUT/generated-test-resources/robolectric/com/android/tools
mkdir -p "$CFG"
printf '%s\n' "android_merged_manifest=$MANIFEST" "android_resource_apk=$OUT/resources.ap_" \
  "android_custom_package=$APP_PKG" ${A:+"android_merged_assets=$ASSETS"} > "$CFG/test_config.properties"
