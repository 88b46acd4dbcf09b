/*
 * Registers JAXB factory methods that each return a new, empty instance of one type used by the
 * ZFI_SHIVA_VERIFICAR_PARTIDAS call: the request and response wrappers, the ZFITTSH002 table and
 * its ZFISSH002 rows, and the ZTTRETURN table and its ZSRETURN rows.
 */
package ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    
    public ObjectFactory() {
    }

    
   public ZFISHIVAVERIFICARPARTIDASResponse createZFISHIVAVERIFICARPARTIDASResponse() {
        return new ZFISHIVAVERIFICARPARTIDASResponse();
    }

    
    public ZSRETURN createZSRETURN() {
        return new ZSRETURN();
    }

    
   public ZTTRETURN createZTTRETURN() {
        return new ZTTRETURN();
    }

    
    public ZFISHIVAVERIFICARPARTIDAS createZFISHIVAVERIFICARPARTIDAS() {
        return new ZFISHIVAVERIFICARPARTIDAS();
    }

    
    public ZFITTSH002 createZFITTSH002() {
        return new ZFITTSH002();
    }

    
    public ZFISSH002 createZFISSH002() {
        return new ZFISSH002();
    }

}
