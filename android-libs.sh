#!/usr/bin/env bash
# Run by Maven: the app's manifest into target/app.apk for Robolectric, the AndroidX classes and
# their R classes into target/classes.
set -euo pipefail
cd "$(dirname "$0")"
out=target/androidx
mkdir -p $out target/classes
aapt package -f -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk
[ -f $out/done ] && exit 0

# The AndroidX libraries: group, version, artifacts (an AAR unless it ends in .jar).
deps() { while read -r g v artifacts; do for a in $artifacts; do
  echo "<dependency><groupId>$g</groupId><artifactId>${a%.jar}</artifactId><version>$v</version>"
  echo "<type>$([ "${a%.jar}" = "$a" ] && echo aar || echo jar)</type><exclusions><exclusion>"
  echo "<groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
done; done; } <<'LIST'
androidx.activity 1.10.1 activity activity-compose activity-ktx
androidx.annotation 1.4.1 annotation-experimental
androidx.annotation 1.9.1 annotation-jvm.jar
androidx.arch.core 2.2.0 core-common.jar core-runtime
androidx.autofill 1.0.0 autofill
androidx.collection 1.5.0 collection-jvm.jar collection-ktx.jar
androidx.compose.animation 1.8.2 animation-android animation-core-android
androidx.compose.foundation 1.8.2 foundation-android foundation-layout-android
androidx.compose.material 1.7.8 material-icons-core-android
androidx.compose.material 1.8.2 material-ripple-android
androidx.compose.material3 1.3.2 material3-android
androidx.compose.runtime 1.8.2 runtime-android runtime-saveable-android
androidx.compose.ui 1.8.2 ui-android ui-geometry-android ui-graphics-android ui-text-android ui-unit-android ui-util-android
androidx.concurrent 1.1.0 concurrent-futures.jar
androidx.core 1.13.1 core core-ktx
androidx.core 1.0.0 core-viewtree
androidx.customview 1.0.0 customview-poolingcontainer
androidx.emoji2 1.4.0 emoji2
androidx.graphics 1.0.1 graphics-path
androidx.interpolator 1.0.0 interpolator
androidx.lifecycle 2.8.7 lifecycle-common-java8.jar lifecycle-common-jvm.jar lifecycle-livedata-core lifecycle-process lifecycle-runtime-android lifecycle-runtime-compose-android lifecycle-runtime-ktx-android lifecycle-viewmodel-android lifecycle-viewmodel-ktx lifecycle-viewmodel-savedstate
androidx.profileinstaller 1.4.0 profileinstaller
androidx.savedstate 1.2.1 savedstate savedstate-ktx
androidx.startup 1.1.1 startup-runtime
androidx.test 1.8.0 monitor
androidx.test.espresso 3.7.0 espresso-idling-resource
androidx.tracing 1.2.0 tracing
androidx.versionedparcelable 1.1.1 versionedparcelable
com.google.guava 1.0 listenablefuture.jar
org.jspecify 1.0.0 jspecify.jar
LIST


cat > $out/pom.xml <<POM
<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version>
<dependencies>$(deps)</dependencies></project>
POM
mvn -q -B -f $out/pom.xml dependency:copy-dependencies -DoutputDirectory=lib

# Each library's R class from its R.txt: ids unique across libraries, styleables as given.
n=0
for f in $out/lib/*; do
  n=$((n + 1))
  case $f in
    *.jar) unzip -qo "$f" -d target/classes ;;
    *.aar)
      unzip -p "$f" classes.jar > $out/classes.jar && unzip -qo $out/classes.jar -d target/classes
      pkg=$(unzip -p "$f" AndroidManifest.xml | grep -o 'package="[^"]*"' | cut -d'"' -f2)
      unzip -p "$f" R.txt 2>/dev/null | awk -v pkg="$pkg" -v base=$((0x7f000000 + n * 0x10000)) '
        $1 == "int[]" { v = $0; sub(/^[^{]*/, "", v) }
        $1 == "int" { v = ($2 == "styleable") ? $4 : sprintf("0x%x", base + NR) }
        { body[$2] = body[$2] "public static " $1 " " $3 " = " v ";\n" }
        END { if (NR) { print "package " pkg "; public final class R {"
          for (t in body) print "public static final class " t " {\n" body[t] "}"
          print "}" } }' > $out/R.java
      [ -s $out/R.java ] && mkdir -p $out/r/$n && mv $out/R.java $out/r/$n/ ;;
  esac
done
javac -nowarn -d target/classes $out/r/*/R.java
touch $out/done
