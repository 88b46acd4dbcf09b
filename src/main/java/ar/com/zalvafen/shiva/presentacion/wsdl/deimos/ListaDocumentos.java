package ar.com.zalvafen.shiva.presentacion.wsdl.deimos;

//SKELETON
public class ListaDocumentos {
}
