#!/usr/bin/env bash
# Installs the two Debian packages the Maven build calls (aapt1 and the framework-res.apk it links against).
# Works the same on amd64 and arm64 (aapt is built for both; framework-res is arch: all).
set -euo pipefail
if ! command -v aapt >/dev/null 2>&1 || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  export DEBIAN_FRONTEND=noninteractive
  SUDO=""; [ "$(id -u)" = 0 ] || SUDO=sudo
  $SUDO apt-get update -qq
  $SUDO apt-get install -y -qq --no-install-recommends aapt android-framework-res >/dev/null
fi
aapt version
