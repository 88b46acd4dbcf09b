package ar.com.zalvafen.shiva.presentacion.wsdl.sap.verificacionPartidas;

//SKELETON
public class ZFISHIVAVERIFICARPARTIDASResponse {
}
