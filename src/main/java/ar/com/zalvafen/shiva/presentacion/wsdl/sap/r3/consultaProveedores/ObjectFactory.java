package ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ZFISHIVAVENDORFIND }
     * 
     */
    public ZFISHIVAVENDORFIND createZFISHIVAVENDORFIND() {
        return new ZFISHIVAVENDORFIND();
    }

    /**
     * Create an instance of {@link ZFITTSH001I }
     * 
     */
    public ZFITTSH001I createZFITTSH001I() {
        return new ZFITTSH001I();
    }

    /**
     * Create an instance of {@link ZFISHIVAVENDORFINDResponse }
     * 
     */
    public ZFISHIVAVENDORFINDResponse createZFISHIVAVENDORFINDResponse() {
        return new ZFISHIVAVENDORFINDResponse();
    }

    /**
     * Create an instance of {@link ZFITTSH001 }
     * 
     */
    public ZFITTSH001 createZFITTSH001() {
        return new ZFITTSH001();
    }

    /**
     * Create an instance of {@link ZSRETURN }
     * 
     */
    public ZSRETURN createZSRETURN() {
        return new ZSRETURN();
    }

    /**
     * Create an instance of {@link ZTTRETURN }
     * 
     */
    public ZTTRETURN createZTTRETURN() {
        return new ZTTRETURN();
    }

    /**
     * Create an instance of {@link ZFISSH001 }
     * 
     */
    public ZFISSH001 createZFISSH001() {
        return new ZFISSH001();
    }

    /**
     * Create an instance of {@link ZFISSH001I }
     * 
     */
    public ZFISSH001I createZFISSH001I() {
        return new ZFISSH001I();
    }

}
