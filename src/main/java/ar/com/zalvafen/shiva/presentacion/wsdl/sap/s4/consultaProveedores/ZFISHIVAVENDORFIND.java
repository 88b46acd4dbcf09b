package ar.com.zalvafen.shiva.presentacion.wsdl.sap.s4.consultaProveedores;

//SKELETON
public class ZFISHIVAVENDORFIND {
}
