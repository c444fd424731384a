#!/usr/bin/env bash
# Android resources and sources for a plain-Maven build. exec-maven-plugin runs it in generate-sources, after
# maven-dependency-plugin:build-classpath has listed every AAR (all scopes, transitive) in target/aars.txt.
#  1. installs Debian's aapt + framework-res.apk when missing
#  2. unpacks each AAR to target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes
#  3. aapt: app res + every AAR's res -> R.java for the app, the extra packages and every library package (same ids),
#     and target/resources.ap_ (resources.arsc + binary manifest/layouts) for Robolectric
#  4. copies src/main/java less the excluded paths ($1, space-separated, globs) to target/app-src for kotlinc and javac
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
EXTRA_PKGS=com.hhjz.adlib:com.svkj.lib_trackz:com.dalnomex.tools:com.kwad.sdk
FW=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$FW" ]; then
  SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq
  $SUDO env DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi

mkdir -p $T/classes $T/generated-sources/aapt
RES=(-S src/main/res)          # first -S wins: app, then libraries in dependency order
for a in $(tr ':' ' ' < $T/aars.txt); do
  d=$T/aar/$(basename "$a" .aar)
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes; fi
  done
  if [ -d "$d"/res ]; then
    # aapt 1 rejects two things newer AGP writes into AAR values: <id name=".."/> and a format on an android: attr
    find "$d"/res -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    RES+=(-S "$d"/res)
  fi
  if [ -s "$d"/R.txt ]; then
    EXTRA_PKGS+=:$(sed -n '/package="/{s/.*package="\([^"]*\)".*/\1/p;q}' "$d"/AndroidManifest.xml)
  fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" -I "$FW" \
  --extra-packages "$EXTRA_PKGS" -J $T/generated-sources/aapt -F $T/resources.ap_

rm -rf $T/app-src && mkdir -p $T/app-src && cp -r src/main/java/. $T/app-src/
set -f
for p in ${1:-}; do set +f; rm -rf $T/app-src/$p; set -f; done
