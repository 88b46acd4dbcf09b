package ar.com.zalvafen.shiva.presentacion.controlador;

import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import ar.com.zalvafen.shiva.base.dto.DTO;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;

import org.junit.Test;

/**
 * Conciliacion: la busqueda de archivos AVC por fecha de procesamiento devuelve el archivo guardado
 * y rechaza un rango invertido; el alta de valor desde un registro AVC sin cliente vuelve con el
 * error del campo.
 */
public class ConciliacionControllerTest extends ControladorMvcTest {

	@Test
	@SuppressWarnings("unchecked")
	public void busquedaDeArchivosDevuelveElArchivoGuardado() throws Exception {
		long id = unico();
		Calendar fecha = Calendar.getInstance();
		fecha.add(Calendar.DATE, -(int) (id % 5000) - 1000);
		jdbc.update("INSERT INTO SHV_AVC_ARCHIVO_AVC (ID_ARCHIVO_AVC, FECHA_PROCESAMIENTO, NOMBRE_ARCHIVO, USUARIO_PROCESAMIENTO) VALUES (?, ?, ?, ?)",
				id, fecha.getTime(), "AVC_" + id + ".txt", USUARIO);
		String dia = new SimpleDateFormat("dd/MM/yyyy").format(fecha.getTime());

		Collection<DTO> archivos = (Collection<DTO>) mvc.perform(post("/conciliacion-archivos-busqueda").session(sesion)
				.param("fechaDesde", dia).param("fechaHasta", dia))
			.andExpect(view().name("conciliacion/conciliacion-resultado-conciliacion"))
			.andReturn().getModelAndView().getModel().get("listaArchivos");
		boolean encontrado = false;
		for (DTO archivo : archivos) {
			encontrado |= Long.valueOf(id).equals(Long.valueOf(archivo.getId().toString()));
		}
		assertTrue(encontrado);

		mvc.perform(post("/conciliacion-archivos-busqueda").session(sesion).param("fechaDesde", "02/01/2020").param("fechaHasta", "01/01/2020"))
			.andExpect(model().attributeHasFieldErrorCode("archivoAvcFiltro", "fechaDesde", "error.fechaDesdeHastaIncorrecto"));
	}

	@Test
	public void altaDeValorSinClienteVuelveConError() throws Exception {
		mvc.perform(post("/conciliacion-alta-valor-alta-comprobante-conciliacion").session(sesion)
				.param("idEmpresa", EMPRESA).param("idSegmento", SEGMENTO).param("idAnalista", USUARIO)
				.param("idTipoValor", "4").param("idMotivo", "1").param("importe", "100,00"))
			.andExpect(view().name("conciliacion/conciliacion-consultar-registros-avc-sin-conciliar-detalle"))
			.andExpect(model().attributeHasFieldErrorCode("valorDto", "codCliente", "error.obligatorio"));
	}
}
