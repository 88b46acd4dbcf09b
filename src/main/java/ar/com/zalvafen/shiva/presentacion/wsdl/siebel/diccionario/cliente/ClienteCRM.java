package ar.com.zalvafen.shiva.presentacion.wsdl.siebel.diccionario.cliente;

//SKELETON
public class ClienteCRM {
}
