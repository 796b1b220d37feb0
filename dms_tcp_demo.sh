#!/usr/bin/env bash
# Starts the demo on the classes that `mvn -B package` built: bash dms_tcp_demo.sh queueId groupId
exec java -cp "$(dirname "$0")/target/classes" com.huawei.dms.client.demo.DmsTcpDemoClient "$@"
