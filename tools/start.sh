#!/usr/bin/env bash
# The app's start command: runs the local Flickr API stand-in on 127.0.0.1, points the app at it and
# launches the app under Robolectric, its host here (MyApplication, then MainActivity). Prints what the
# home screen shows and saves a screenshot to target/screen.png; stops the server again.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=${PORT:-8765}
java stubs/flickr/FlickrServer.java "$PORT" &
SERVER=$!
trap 'kill $SERVER 2>/dev/null || true' EXIT
for _ in $(seq 1 100); do
  (exec 3<>/dev/tcp/127.0.0.1/"$PORT") 2>/dev/null && break
  sleep 0.2
done
mvn -q -B test -Dtest=Launcher -Dsurefire.failIfNoSpecifiedTests=false \
  -Dflickr.api.url="http://127.0.0.1:$PORT/" -DtrimStackTrace=false
