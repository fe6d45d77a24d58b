#!/usr/bin/env bash
# Android resource step for the Maven build (run by exec-maven-plugin in generate-sources).
#  0. unpacks the AARs that maven-dependency-plugin copied to target/aar-files/{main,test};
#  1. extracts classes.jar (+ libs/*.jar) of every unpacked AAR into target/classes
#     (test-scope AARs into target/test-classes) so javac, kotlinc and surefire see them;
#  2. runs Debian's aapt (Android 10) over the app's res/ plus every AAR's res/:
#     writes R.java for the app package, for every AAR package and for $EXTRA_PACKAGES,
#     and packages the resource APK that Robolectric (binary resources) loads;
#  3. writes com/android/tools/test_config.properties for Robolectric.
# Usage: android-res.sh BASEDIR BUILDDIR JAVA_HOME   with the environment (set by the pom):
#   ANDROID_PACKAGE         the app package (package= of src/main/AndroidManifest.xml)
#   ANDROID_EXTRA_PACKAGES  colon-separated packages that get an R class besides the app's and the AARs' own
#   ANDROID_RES_EXCLUDE     colon-separated globs of AAR names (groupId.artifactId-version) whose res/ is
#                           NOT given to aapt (classes only), e.g. com.android.support.* next to AndroidX
#   AAPT, ANDROID_FRAMEWORK_RES  optional overrides of the aapt binary and of the -I framework APK
set -euo pipefail
BASE=$1 OUT=$2 JHOME=$3
APP_PACKAGE=${ANDROID_PACKAGE:?ANDROID_PACKAGE not set}
EXTRA_PACKAGES=${ANDROID_EXTRA_PACKAGES:-}
RES_EXCLUDE=${ANDROID_RES_EXCLUDE:-}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
JAR="$JHOME/bin/jar"; [ -x "$JAR" ] || JAR=jar
unz() { # $1 = zip file, $2 = destination dir (unzip is ~10x faster than a JVM per jar; jar xf as fallback)
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2" || [ $? -eq 1 ]; else (cd "$2" && "$JAR" xf "$1"); fi
}

MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/aapt
TRES=$OUT/generated-test-resources/aapt
APK=$OUT/android/resources.ap_

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install -y android-framework-res" >&2; exit 1; }

unpack_aars() { # $1 = dir of *.aar files (maven-dependency-plugin copy-dependencies), $2 = unpack root
  rm -rf "$2"; mkdir -p "$2"
  [ -d "$1" ] || return 0
  local f d
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    d="$2/$(basename "$f" .aar)"; mkdir -p "$d"
    unz "$f" "$d"
  done
}
extract_classes() { # $1 = unpack root, $2 = destination class dir
  mkdir -p "$2"
  local jar
  for jar in "$1"/*/classes.jar "$1"/*/libs/*.jar; do
    [ -f "$jar" ] || continue
    unz "$jar" "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack_aars "$OUT/aar-files/main" "$OUT/aar"
# AAR res/ is written for aapt2; make the few aapt2-only constructs acceptable to aapt 1:
#  - <id name="x"/> (lifecycle, savedstate)            -> <item type="id" name="x"/>
#  - <attr format=".." name="android:x"/> in a styleable (constraintlayout): drop format=
#    (aapt 1: 'Attribute "android:x" has already been defined')
#  - android:lStar (API 31, core >= 1.7) is unknown to the API-29 framework-res.apk: replaced in
#    styleable ColorStateListItem by a local attr android_lStar (same R field name ColorStateListItem_android_lStar)
#  - layouts referring to @id/x that is declared later with @+id/x (material) -> @+id/x
for f in "$OUT"/aar/*/res/values*/*.xml; do
  [ -f "$f" ] || continue
  sed -i -E -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
            -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr format="float" name="android_lStar"/>#' "$f"
done
for f in "$OUT"/aar/*/res/*/*.xml; do
  case "$f" in */res/values*) continue ;; esac
  sed -i -e 's#"@id/#"@+id/#g' "$f"
done
unpack_aars "$OUT/aar-files/test" "$OUT/aar-test"
extract_classes "$OUT/aar" "$OUT/classes"
extract_classes "$OUT/aar-test" "$OUT/test-classes"

# res dirs: the app's first (highest priority), then the AARs'; package names of the AARs
RES_ARGS=(-S "$BASE/src/main/res")
PKGS=$EXTRA_PACKAGES
res_excluded() { # $1 = AAR dir name
  local g IFS=:
  for g in $RES_EXCLUDE; do
    # shellcheck disable=SC2254
    case "$1" in $g) return 0 ;; esac
  done
  return 1
}
for d in "$OUT"/aar/*/; do
  d=${d%/}
  res_excluded "$(basename "$d")" && continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES_ARGS+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
    [ -n "$p" ] && [ "$p" != "$APP_PACKAGE" ] && PKGS=${PKGS:+$PKGS:}$p
  fi
done
ASSET_ARGS=(); [ -d "$BASE/src/main/assets" ] && ASSET_ARGS=(-A "$BASE/src/main/assets")

PKGS=$(printf '%s\n' "${PKGS//:/$'\n'}" | awk 'NF && !seen[$0]++' | paste -sd: -)
mkdir -p "$GEN" "$(dirname "$APK")" "$TRES/com/android/tools"
set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK_RES" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -J "$GEN" ${PKGS:+--extra-packages "$PKGS"} -F "$APK"
set +x

cat > "$TRES/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
PROPS
