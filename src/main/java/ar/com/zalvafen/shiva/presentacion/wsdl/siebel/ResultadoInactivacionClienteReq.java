package ar.com.zalvafen.shiva.presentacion.wsdl.siebel;

//SKELETON
public class ResultadoInactivacionClienteReq {
}
