#!/usr/bin/env bash
# Android build steps that Maven has no plugin for, run in generate-sources: unpacks the AAR
# libraries onto the class path and compiles the app's and libraries' resources with Debian's
# aapt into target/resources.ap_ (with the assets), generating R.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FRAMEWORK ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res
fi

mkdir -p $T/classes $T/test-classes

rm -rf $T/aar-x && mkdir -p $T/aar-x
res_args=()
pkgs="app:app.base"
for aar in $T/aars/*/*.aar; do
  dest=$T/classes
  [ "$(basename "$(dirname "$aar")")" = test ] && dest=$T/test-classes
  x=$T/aar-x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$x"
  for jar in "$x"/classes.jar "$x"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d $dest
  done
  if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then
    # aapt2-only syntax that aapt1 rejects.
    find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    res_args+=(-S "$x/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ -f "$x/classes.jar" ] && (set +o pipefail; unzip -p "$x/classes.jar" | grep -aq "${pkg//.//}/R\\\$"); then
    pkgs="$pkgs:$pkg"
  fi
done

# aapt1 knows no navigation type and no forward @id references: stage the app's res.
rm -rf $T/res-app && cp -r src/main/res $T/res-app
if [ -d $T/res-app/navigation ]; then
  mkdir -p $T/res-app/xml && mv $T/res-app/navigation/* $T/res-app/xml/ && rmdir $T/res-app/navigation
fi
find $T/res-app -name '*.xml' -exec sed -i -e 's#@navigation/#@xml/#g' -e 's#"@id/#"@+id/#g' {} +

rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FRAMEWORK \
  -S $T/res-app "${res_args[@]}" -A src/main/assets \
  -J $T/generated-sources/r --extra-packages "$pkgs" -F $T/resources.ap_
