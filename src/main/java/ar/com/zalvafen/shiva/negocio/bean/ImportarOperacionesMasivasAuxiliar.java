/*
 * Holds a second buffer for partial validation text, alongside the inherited buffer of validation
 * results; its setter replaces it.
 */
package ar.com.zalvafen.shiva.negocio.bean;

public class ImportarOperacionesMasivasAuxiliar extends ValidacionesAuxiliar{
     
     private StringBuffer validacionParcial= new StringBuffer();
     
     public StringBuffer getValidacionParcial() {
	  return validacionParcial;
     }
     public void setValidacionParcial(StringBuffer validacionParcial) {
	  this.validacionParcial = validacionParcial;
     }

}
