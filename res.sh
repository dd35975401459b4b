#!/bin/sh
# Unpacks the AARs that Maven copied to target/aar, and links all resources with aapt into R.java and resources.apk.
set -e
t=target
cd $t/aar
for f in *.aar; do d=${f%.aar}; rm -rf $d; mkdir $d; (cd $d && jar xf ../$f); done
# Debian's aapt reads the older resource syntax and knows the framework's attributes up to Android 10
for x in */res/values*/*.xml; do
  sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' -e '/<attr name="android:lStar"\s*\/>/d' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' $x
done
# nor ids that a layout names before it declares them, nor an android attribute given a format again
sed -i 's#"@id/#"@+id/#g' */res/layout*/*.xml
grep -rl 'android:lStar' */res | xargs -r sed -i 's# android:lStar="[^"]*"##'
pkgs=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' */AndroidManifest.xml | sort -u | paste -sd:)
cd ../..
aapt package -f -m --auto-add-overlay --extra-packages $pkgs \
  -M src/main/AndroidManifest.xml -S src/main/res $(for d in $t/aar/*/res; do printf -- "-S %s " $d; done) \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.apk
# androidx.core reads android:lStar by its styleable index; it stands at the index of the library's own lStar
find $t/generated-sources/r -name R.java | xargs sed -i 's#^\(\s*public static \(final \)\?int ColorStateListItem_\)lStar\(=\| = \)\([0-9]*\);#&\n\1android_lStar = \4;#'
