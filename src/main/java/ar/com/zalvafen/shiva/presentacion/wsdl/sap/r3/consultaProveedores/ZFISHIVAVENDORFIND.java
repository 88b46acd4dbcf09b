package ar.com.zalvafen.shiva.presentacion.wsdl.sap.r3.consultaProveedores;

//SKELETON
public class ZFISHIVAVENDORFIND {
}
