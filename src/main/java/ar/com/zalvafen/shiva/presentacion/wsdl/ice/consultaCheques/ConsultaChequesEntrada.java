package ar.com.zalvafen.shiva.presentacion.wsdl.ice.consultaCheques;

//SKELETON
public class ConsultaChequesEntrada {
}
