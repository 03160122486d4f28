#!/usr/bin/env bash
# Builds the app and starts it at SplashActivity in Robolectric, with the stand-in server, driven from
# standard input (see AppShell).
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test.cp -Dmdep.includeScope=test </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false "$@" \
  -cp "target/test-classes:target/classes:$(cat target/test.cp)" org.junit.runner.JUnitCore com.brineto.xcommunity.AppShell
