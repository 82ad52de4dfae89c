#!/bin/sh
# Android build steps, then tests.
set -e
npm ci
C=node_modules/@capacitor/android/capacitor/src/main D=target/dependency
mvn -q dependency:copy-dependencies
for a in $D/*.aar; do unzip -qo $a -d ${a%.aar}; done
find $D -mindepth 2 -name '*.jar' -exec unzip -qo {} -d target/classes \;
sed -i 's/<id name=/<item type="id" name=/;/android:lStar"/d' $D/*/res/values/values.xml
aapt p -f -M src/main/AndroidManifest.xml -A src/main/assets -A $C/assets -S $C/res $(printf ' -S %s' $D/*/res) \
  --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ -m -J $D \
  --extra-packages com.getcapacitor.android$(sed -n 's/.*package="\([^"]*\).*/:\1/p' $D/*/AndroidManifest.xml | tr -d '\n')
rm $D/com/galterix/app/R.java
javac -d target/classes -cp "target/classes:$D/*" $(find $C/java $D -name '*.java')
mvn -B test
