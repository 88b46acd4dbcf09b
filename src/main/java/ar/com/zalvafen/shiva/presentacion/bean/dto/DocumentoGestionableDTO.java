package ar.com.zalvafen.shiva.presentacion.bean.dto;

import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.SemaforoGestionabilidadEnum;
import ar.com.zalvafen.shiva.base.utils.Validaciones;

/**
 * This base class holds the gestionability semaforo shared by gestionable documents. Every
 * semaforo helper reads this field.
 */
public abstract class DocumentoGestionableDTO extends DTO {
	
	private static final long serialVersionUID = 1L;
	
	private GestionabilidadDto semaforo;
	
	public GestionabilidadDto getSemaforo() {
		return semaforo;
	}
	
	public void setSemaforo(GestionabilidadDto semaforo) {
		this.semaforo = semaforo;
	}

    /**
     * Prioridad del semaforo, -1 si no tiene semaforo
     *
     * @return
     */
    public int obtenerSemaforoPrioridad() {
    	if (Validaciones.isObjectNull(this.getSemaforo())) {
    		return -1;
    	} else {
    		return this.getSemaforo().obtenerSemaforoPrioridad();
    	}

    }
    
    public String obtenerSemaforoColor() {
    	if (Validaciones.isObjectNull(this.semaforo)) {
    		// This returns null rather than a colour when no semaforo is set.
    		return null;
    	} else {
    		return this.semaforo.getSemaforo();
    	}
    }
    
    public String getClassSemaforo(){
    	String retorno = null;
    	// The semaforo may be unset; its colour is read through obtenerSemaforoColor. Matching here
    	// is case-sensitive. Any value other than red, green or yellow, including an unknown one,
    	// maps to the orange class.
    	if (SemaforoGestionabilidadEnum.ROJO.getDescripcion().equals(this.obtenerSemaforoColor())) {
    		retorno = new String("semaforo-rojo");
		} else if (SemaforoGestionabilidadEnum.VERDE.getDescripcion().equals(this.obtenerSemaforoColor())) {
			retorno = new String("semaforo-verde");
		} else if (SemaforoGestionabilidadEnum.AMARILLO.getDescripcion().equals(this.obtenerSemaforoColor())) {
			retorno = new String("semaforo-amarillo");
		} else {
			retorno = new String("semaforo-naranja");
		}
    	return retorno;
    }

}
