#!/usr/bin/env bash
# Builds the app and runs every test on a clean machine: installs Debian's aapt, the framework
# resources and unzip when missing, starts the stub server (stubs/server) for the run and stops
# it when the run ends.
set -euo pipefail
cd "$(dirname "$0")/../.."
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res unzip
fi
mkdir -p target
java stubs/server/StubServer.java > target/stub-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null || true' EXIT
until grep -q "stub server on port" target/stub-server.log 2>/dev/null; do
  kill -0 $server 2>/dev/null || { cat target/stub-server.log; echo "the stub server did not start"; exit 1; }
  sleep 0.2
done
mvn -B -ntp test
