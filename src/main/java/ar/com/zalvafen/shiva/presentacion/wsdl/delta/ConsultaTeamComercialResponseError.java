package ar.com.zalvafen.shiva.presentacion.wsdl.delta;

//SKELETON
public class ConsultaTeamComercialResponseError {
}
