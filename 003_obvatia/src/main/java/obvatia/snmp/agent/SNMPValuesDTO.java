/*
 * A mutable bean that carries one snapshot of an application's values: state, name, self-test
 * status, memory figures and CPU usage, plus a flag saying whether a notification goes with them.
 * It has no logic beyond its getters and setters. Every field starts at false, 0 or null until it
 * is set, and no setter checks what it is given.
 */
package obvatia.snmp.agent;

/**
 * One feed of an application's values into the MIB, and whether to send the notification with them.
 */
public class SNMPValuesDTO {

    private boolean sendTrap;
    private int state;
    /**
     * Stays null until setName is called, and a null name is accepted.
     */
    private String name;
    /**
     * The memory and CPU figures are plain ints with no unit fixed here, and the setters take any
     * value, including negatives.
     */
    private int memoryInUse;
    private int selfTestStatus;
    private int maxHeapMemory;
    private int maxPermGenMemory;
    private int permGenMemory;
    private int cpuUsage;

    public boolean isSendTrap() {
        return sendTrap;
    }

    public void setSendTrap(boolean sendTrap) {
        this.sendTrap = sendTrap;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMemoryInUse() {
        return memoryInUse;
    }

    public void setMemoryInUse(int memoryInUse) {
        this.memoryInUse = memoryInUse;
    }

    public int getSelfTestStatus() {
        return selfTestStatus;
    }

    public void setSelfTestStatus(int selfTestStatus) {
        this.selfTestStatus = selfTestStatus;
    }

    public int getMaxHeapMemory() {
        return maxHeapMemory;
    }

    public void setMaxHeapMemory(int maxHeapMemory) {
        this.maxHeapMemory = maxHeapMemory;
    }

    public int getMaxPermGenMemory() {
        return maxPermGenMemory;
    }

    public void setMaxPermGenMemory(int maxPermGenMemory) {
        this.maxPermGenMemory = maxPermGenMemory;
    }

    public int getPermGenMemory() {
        return permGenMemory;
    }

    public void setPermGenMemory(int permGenMemory) {
        this.permGenMemory = permGenMemory;
    }

    public int getCpuUsage() {
        return cpuUsage;
    }

    public void setCpuUsage(int cpuUsage) {
        this.cpuUsage = cpuUsage;
    }
}
