#!/bin/bash
# Starts the app as a user would: the config server stand-in on loopback, then StartActivity under
# Robolectric through consent, splash and MainActivity, with screenshots in target/screen-*.png.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${PORT:-18089}
java stubs/server/ConfigServer.java "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
until (exec 3<>/dev/tcp/127.0.0.1/"$PORT") 2>/dev/null; do sleep 0.5; done
mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dapi.baseUrl="http://127.0.0.1:$PORT/m/"
