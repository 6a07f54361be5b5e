#!/usr/bin/env bash
# Resource step of the Maven build (generate-sources): unpacks the classes of each AAR into
# target/classes, then links src/main/res with the AARs' res/ against Android's framework-res.apk
# using aapt, writing R.java for the app and the libraries' packages and the resource APK that
# Robolectric loads (target/resources.ap_).
set -euo pipefail
AAPT=${1:-aapt}
FRAMEWORK=${2:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
T=target
R_DIR=${AAPT_R_DIR:-$T/generated-sources/r}
APK=${AAPT_APK:-$T/resources.ap_}
mkdir -p $T/classes "$R_DIR"
args=()
pkgs=()
for f in $T/aar-files/*.aar; do
  d=$T/aars/$(basename "$f" .aar)
  [ -d "$d" ] && [ "$d" -nt "$f" ] || { rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"
    [ -d "$d/res" ] && python3 scripts/fix_aar_res.py "$d/res"; }
done
for aar in $T/aars/*/; do
  [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d $T/classes
  for lib in "$aar"libs/*.jar; do [ -f "$lib" ] && unzip -qo "$lib" -d $T/classes; done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then args+=(-S "$aar/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  # androidx.cardview keeps the R.java of the first commit
  [ -n "$pkg" ] && [ "$pkg" != "androidx.cardview" ] && pkgs+=("$pkg")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
$AAPT package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" "${assets[@]}" \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$R_DIR" -F "$APK"
