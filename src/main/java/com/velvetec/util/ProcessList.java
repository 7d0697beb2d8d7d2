package com.velvetec.util;

/**
 * A running process as listed by the system: its user and its name.
 */
public class ProcessList {

    public static class ProcessEntry {
        private final String userName;
        private final String processName;

        public ProcessEntry(String userName, String processName) {
            this.userName = userName;
            this.processName = processName;
        }

        public String getUserName() {
            return userName;
        }

        public String getProcessName() {
            return processName;
        }
    }
}
