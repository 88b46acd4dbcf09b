package ar.com.zalvafen.shiva.presentacion.bean.dto.json;


/**
 * TODO
 */
public class CobroJsonResponse extends JsonResponse {


}
