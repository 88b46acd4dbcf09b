package ar.com.zalvafen.shiva.presentacion.wsdl.siebel.header.request;

//SKELETON
public class HeaderRequest {
}
