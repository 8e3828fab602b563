#!/bin/bash
# Android build steps Maven has no plugin for. Run by exec-maven-plugin in generate-sources:
#   bash tools/android.sh <target dir>
# 1. unzips each AAR copied by maven-dependency-plugin (target/aar/{main,test}/*.aar) and puts its
#    classes.jar and libs/*.jar classes into target/classes (main) or target/test-classes (test);
# 2. compiles src/main/res plus every main AAR's res/ with Debian's aapt into target/android/resources.ap_,
#    giving the app's resources exactly the ids of the hand-written R.java (through a public.xml made
#    from it: aapt fails if R.java names a resource that src/main/res lacks);
# 3. generates the R classes of the AAR packages (same ids) and compiles them into target/classes;
# 4. writes com/android/tools/test_config.properties (read by Robolectric) into target/test-classes.
set -euo pipefail
T=$(cd "${1:-target}" && pwd)
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
OUT=$T/android
# up to date? (inputs: the pom's dependencies, this script, the manifest, src/main/res)
if [ -f "$OUT/.done" ] && [ -z "$(find pom.xml "$0" src/main/AndroidManifest.xml src/main/res -newer "$OUT/.done" -print -quit)" ]; then exit 0; fi
rm -rf "$OUT"; mkdir -p "$OUT/gen" "$OUT/public/values" "$T/classes" "$T/test-classes/com/android/tools"

for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    # META-INF stays: kotlinc finds top-level functions through META-INF/*.kotlin_module
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$dest"; unzip -Z1 "$j" | { grep '\.class$' || true; } >> "$OUT/classes.lst"; fi
    done
  done
done
# two AARs with the same class would silently overwrite each other here (Gradle fails on it)
dups=$(sort "$OUT/classes.lst" | uniq -d | sed -n '1,10p')
[ -z "$dups" ] || { echo "duplicate classes in AARs (align their versions in tools/pins.txt):" >&2; echo "$dups" >&2; exit 1; }

# interim, until src/main/res is complete: SKIP_RES=true leaves out the aapt steps below
if [ "${SKIP_RES:-}" = true ]; then exit 0; fi
res=(); pkgs=()
for d in "$T"/aar/main/*/; do
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    # aapt (v1) does not know the <id name=".."/> shorthand that aapt2-built AARs use
    find "$d/res" -path '*/values*/*.xml' -exec sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    # Debian's framework-res.apk is API 29: drop references to android:lStar (API 31)
    find "$d/res" -name '*.xml' -exec sed -i -e '/<attr name="android:lStar"/d' -e 's/ android:lStar="[^"]*"//g' {} +
  fi
  # every library that declares resources (R.txt not empty) gets an R class in its own package
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
app_r=src/main/java/${app_pkg//.//}/R.java
bash "$(dirname "$0")/public-xml.sh" "$app_r" > "$OUT/public/values/public.xml"
# Debian's framework-res.apk (API 29) lacks android:dataExtractionRules (API 31): aapt gets the manifest without it
sed 's/ android:dataExtractionRules="[^"]*"//' src/main/AndroidManifest.xml > "$OUT/AndroidManifest.xml"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$OUT/AndroidManifest.xml" -S "$OUT/public" -S src/main/res "${res[@]}" -I "$FRAMEWORK" \
  -F "$OUT/resources.ap_" -J "$OUT/gen" --output-text-symbols "$OUT" \
  ${extra:+--extra-packages "$extra"}
# the app's own R is the hand-written one in src/main/java: keep aapt's copy aside, for reference
mv "$OUT/gen/${app_pkg//.//}/R.java" "$OUT/R.java.app"
find "$OUT/gen" -name R.java > "$OUT/r-sources.txt"
[ -s "$OUT/r-sources.txt" ] && javac -nowarn -encoding UTF-8 --release 17 -d "$T/classes" @"$OUT/r-sources.txt"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$OUT/resources.ap_
android_custom_package=$app_pkg
PROPS
touch "$OUT/.done"
