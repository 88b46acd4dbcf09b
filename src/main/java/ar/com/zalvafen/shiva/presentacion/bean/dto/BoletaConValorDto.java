/*
 * Adds no state of its own; it only offers constructors, one of which stores an id through
 * inherited GestionDto state.
 */
package ar.com.zalvafen.shiva.presentacion.bean.dto;

public class BoletaConValorDto extends GestionDto{     
    private static final long serialVersionUID = 1L;
                                                
    public BoletaConValorDto() { 
    	
        
    }
    
    /**
     * The id goes through the superclass setter, so any logic in setId also applies.
     */
    public BoletaConValorDto(Long id) {
        super.setId(id);
    }
}
