package ar.com.zalvafen.shiva.presentacion.wsdl.calipso.consultadeudaycredito;

//SKELETON
public class Listadebitosdetalle {
}
