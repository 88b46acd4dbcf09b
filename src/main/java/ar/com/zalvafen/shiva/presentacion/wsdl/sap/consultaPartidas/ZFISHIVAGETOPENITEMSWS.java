package ar.com.zalvafen.shiva.presentacion.wsdl.sap.consultaPartidas;

//SKELETON
public class ZFISHIVAGETOPENITEMSWS {
}
