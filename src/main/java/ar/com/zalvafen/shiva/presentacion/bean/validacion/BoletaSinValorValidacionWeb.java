package ar.com.zalvafen.shiva.presentacion.bean.validacion;

import org.springframework.validation.Validator;

/**
 * TODO
 */
public class BoletaSinValorValidacionWeb implements Validator {


}
