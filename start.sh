#!/bin/sh
# Starts the game in a MicroEmulator window at 320x240, with the stand-in server for its HTTP
# services (stubs/standin) on 127.0.0.1:$PORT and the null sound device of stubs/asound.conf.
set -e
cd "$(dirname "$0")"
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
CP=target/classes:$(cat target/classpath.txt)
PORT=${PORT:-8765}
java -cp "$CP" standin.StandInServer "$PORT" stubs &
SERVER=$!
trap 'kill $SERVER' EXIT
ALSA_CONFIG_PATH=/usr/share/alsa/alsa.conf:$PWD/stubs/asound.conf \
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" -cp "$CP" org.microemu.app.Main \
  --resizableDevice 320 240 --rms file --appclassloader system --propertiesjad game.jad \
  com.ralnedex.screens.MidletScreen
