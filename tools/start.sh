#!/usr/bin/env bash
# Starts the program: the stand-in server, then the launcher activity under Robolectric (AppStart),
# which prints the screen it reaches. The server stops when the app's run ends.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/test-classpath.txt
CP="target/test-classes:target/classes:$(cat target/test-classpath.txt)"
java -cp "$CP" stubserver.StubServer &
SERVER=$!
trap 'kill $SERVER' EXIT
until (exec 3<>/dev/tcp/127.0.0.1/8080) 2>/dev/null; do sleep 0.2; done
java -Drobolectric.usePreinstrumentedJars=false -cp "$CP" com.sybebex.projects.appgasonetred.AppStart
