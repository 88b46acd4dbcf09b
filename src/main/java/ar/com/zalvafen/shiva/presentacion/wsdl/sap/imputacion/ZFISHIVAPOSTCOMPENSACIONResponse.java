package ar.com.zalvafen.shiva.presentacion.wsdl.sap.imputacion;

//SKELETON
public class ZFISHIVAPOSTCOMPENSACIONResponse {
}
