/*
 * Locates and reads the SNMP agent settings file for an application type, then copies its values
 * into the shared SnmpAgentSettings instance, using defaults for entries that are missing or out
 * of range. fillSnmpAgentSettingsBean drives the flow: it asks getPropertiesForSnmpAgent for the
 * file, and that method builds the path from getConfigFolderName and falls back to the working
 * directory. One shared SnmpAgentProperties is kept in a static field. For web application types
 * the path passed to setWebPath changes where the file is looked for, so it has to be set before
 * the settings are filled.
 */
package obvatia.snmp.agent;

import obvatia.util.ABSFolders;
import obvatia.util.AbsSnmpAgentType;
import obvatia.util.PropertiesChecked;
import obvatia.util.SingletonException;

import java.io.File;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SnmpAgentProperties {
    
    
    public static final String SNMPAGENT_PROPERTIES_FILENAME = "AbsSnmpAgentSettings.properties";
    private static final Logger logger = LogManager.getLogger();
    /**
     * Shared instance. getInstance creates one lazily, and every constructor call overwrites it,
     * so the object built most recently is the one returned.
     */
    private static SnmpAgentProperties instance = null;
    /**
     * Root used instead of the working directory's parent when locating WEB-INF; it stays null
     * until setWebPath is called.
     */
    private String webPath = null;

    
    public SnmpAgentProperties() {
        instance = this;
    }

    public static SnmpAgentProperties getInstance() {
        if (instance == null) {
            instance = new SnmpAgentProperties();
        }
        return instance;
    }
    
    
    
    /**
     * Web and service types use WEB-INF under the web path and server types use the configured
     * folder. Any other type gets an empty string, so the caller's path becomes the separator plus
     * the file name, for example "/AbsSnmpAgentSettings.properties" on Unix.
     */
    public String getConfigFolderName(AbsSnmpAgentType applicationType) {
        
        String configFolder = "";

        // An empty path resolves against the current working directory, so getParent yields that
        // directory's parent.
        File file = new File("");
        String separatorChar = String.valueOf(File.separatorChar);

        if (    (applicationType == AbsSnmpAgentType.WEBCLIENTX) || 
                (applicationType == AbsSnmpAgentType.WEBCLIENTRESIDENTIALDELIVERY) ||
                (applicationType == AbsSnmpAgentType.WEBCLIENTROUTERETURNS) ||
                (applicationType == AbsSnmpAgentType.WEBCLIENTREPLACESMARTBARCODE) ||
                (applicationType == AbsSnmpAgentType.WEBCLIENTCLEANROOMPACKINGINSTRUCTIONS) ||
                (applicationType == AbsSnmpAgentType.ABSRESTSERVICES) ||
                (applicationType == AbsSnmpAgentType.ABSMOBILERESTSERVICES)     ||
                (applicationType == AbsSnmpAgentType.ABSMOBILEFIREBASESERVICES) ||
                (applicationType == AbsSnmpAgentType.UHFMONITOR) ||
                (applicationType == AbsSnmpAgentType.ABSWS4MOBILE) || 
                (applicationType == AbsSnmpAgentType.WEBAPP) || 
                (applicationType == AbsSnmpAgentType.GENERIC_WEB_SERVICE)) {
            configFolder = ((this.webPath == null) ? file.getAbsoluteFile().getParent() : this.webPath) +
                    separatorChar + "WEB-INF";
        }
        
        
        if ((applicationType == AbsSnmpAgentType.SERVER)    ||
                (applicationType == AbsSnmpAgentType.REPORTSERVER)) {
                
                try {
                    // If the configured folder cannot be obtained, the exception is logged and the
                    // Config folder beside the working directory is used instead.
                    configFolder = ABSFolders.getInstance().getConfigFolder();
                } catch (Exception e) {
                    logger.debug(e);
                    configFolder = file.getAbsoluteFile().getParent() +
                            separatorChar + "Config";
                }
            
        }
        
        return configFolder;
    }
    
    
    /**
     * Returns null when neither location can be read, so callers must check the result before
     * using it.
     */
    private PropertiesChecked getPropertiesForSnmpAgent (AbsSnmpAgentType propertiesType) {
        
        PropertiesChecked propSnmp = null;
        
        propSnmp = new PropertiesChecked(null);
        String sep = String.valueOf(File.separatorChar);
        String fileName = getConfigFolderName(propertiesType) +
                                sep + SNMPAGENT_PROPERTIES_FILENAME;

        /* Try #1 */
        try {
            propSnmp.load(fileName);
            logger.debug ("SNMP CONFIG FILE NAME #1: {}",fileName);
        } catch (IOException ex) {
            logger.debug(ex);
            /* Try #2 */
            try {
                File file = new File("");
                // Parent plus name rebuilds the working directory itself, so the second try reads
                // the file directly from that directory.
                fileName = file.getAbsoluteFile().getParent() + sep + file.getAbsoluteFile().getName() + sep + SNMPAGENT_PROPERTIES_FILENAME;
                logger.debug ("SNMP CONFIG FILE NAME #2: {}",fileName);
                propSnmp.load(fileName);
            } catch (IOException e) {
                logger.debug(e);
                propSnmp = null;
            }
        }
        return propSnmp;
    }
    

    public void fillSnmpAgentSettingsBean(AbsSnmpAgentType agentApplicationType) throws SingletonException {
        
        new SnmpAgentSettings();
        
        // get all props FROM FILE
        PropertiesChecked propFile = getPropertiesForSnmpAgent(agentApplicationType);
        
            boolean propExists = (propFile != null);

            // With no file the period starts at -1, and zero or negative values all collapse to 0;
            // for example, -5 becomes 0.
            long timerPeriod = (propExists ? propFile.getLongProperty ("SNMPAGENTTIMERPERIOD",false) : -1);
            if (timerPeriod < 1) {
                timerPeriod = 0;
            }

            String snmpVersion = (propExists ? propFile.getProperty ("SNMPVERSION",false) : "");
            if(snmpVersion == null)
                snmpVersion = "";
            
            int snmpVersionInt;
            // Only V2 or V2C, in any case, select V2C. A missing, empty or unknown value falls
            // through to V3.
            if ("V3".equalsIgnoreCase(snmpVersion)) {
                // V3 is default
                snmpVersionInt = SnmpAgentSettings.SNMP_VERSION_V3;
            } else
                if (("V2".equalsIgnoreCase(snmpVersion)) || ("V2C".equalsIgnoreCase(snmpVersion))) {
                    snmpVersionInt = SnmpAgentSettings.SNMP_VERSION_V2C;
                } else {
                    snmpVersionInt = SnmpAgentSettings.SNMP_VERSION_V3;
                }


            String nmsAddressAndPort = (propExists ? propFile.getProperty ("NMSADDRESS",false) : "");
            if ((nmsAddressAndPort==null) || ("".equalsIgnoreCase(nmsAddressAndPort.trim()))) {
                nmsAddressAndPort = "127.0.0.1/161";
            }

            String transpProtocol = (propExists ? propFile.getProperty ("TRANSPORTPROTOCOL",false) : "");
            if (transpProtocol == null) {
                transpProtocol = "";
            }
            int transpProtocolInt;
            // Only TCP, in any case, selects the TCP constant; every other value, including an
            // empty one, gets 1.
            if ("TCP".equalsIgnoreCase(transpProtocol)) {
                transpProtocolInt = SnmpAgentSettings.TRANSPORT_TCP;
            } else {
                transpProtocolInt = 1;
            }


            String v1Community = (propExists ? propFile.getProperty ("V1COMMUNITY",false) : "");
            if ((v1Community == null) || ("".equalsIgnoreCase(v1Community.trim())) ) {
                v1Community = "public";
            }
            
            int numberOfRetries = 1;
            long numberOfRetriesNr = (propExists ? propFile.getLongProperty ("TRAPV3NUMBEROFRETRIES",false) : 0);
            // A value read from the file is kept only from 1 to 998 inclusive. For example, 5
            // stays 5, while 0 or 1000 leave the default of 1.
            if ((numberOfRetriesNr > 0) && (numberOfRetriesNr < 999)) {
                numberOfRetries = (int)numberOfRetriesNr;
            }
            
            long timeOutInMillis = (propExists ? propFile.getLongProperty ("TRAPV3TIMEOUTINMILLIS",false) : 1000L);
            // Timeouts below one second are raised to 1000 ms; for example, 250 becomes 1000.
            if (timeOutInMillis < 1000L) {
                timeOutInMillis = 1000L;
            }           

            String targetAddressAndPort = (propExists ? propFile.getProperty ("TARGETADDRESS",false) : null);
            if ((targetAddressAndPort==null) || ("".equalsIgnoreCase(targetAddressAndPort.trim()))) {
                targetAddressAndPort = "127.0.0.1/162" ; // localhost as default
            }

            // Every value is checked and defaulted before any setter runs, so the shared settings
            // receive a complete set in one pass.
            SnmpAgentSettings.getInstance().setTimerPeriod(timerPeriod);
            SnmpAgentSettings.getInstance().setSnmpVersion(snmpVersionInt);
            SnmpAgentSettings.getInstance().setNmsAddressAndPort(nmsAddressAndPort);
            SnmpAgentSettings.getInstance().setTransportProtocol(transpProtocolInt);
            SnmpAgentSettings.getInstance().setTargetAddress(targetAddressAndPort);
            SnmpAgentSettings.getInstance().setTrapV1Community(v1Community);
            SnmpAgentSettings.getInstance().setTrapV3NumberOfRetries(numberOfRetries);
            SnmpAgentSettings.getInstance().setTrapV3TimeOutInMillis(timeOutInMillis);

            
            // Print SNMP config
            String snmpStatus = SnmpAgentSettings.getInstance().toString();
            logger.debug("======================================================");
            logger.debug(snmpStatus);
            logger.debug("======================================================");

    }

    /**
     * Must be called before fillSnmpAgentSettingsBean for web types to look for the settings under
     * this path.
     */
    public void setWebPath(String webPath) {
        this.webPath = webPath;
    }
    
    public String getWebPath() {
        return this.webPath;
    }
}
