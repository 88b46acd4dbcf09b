<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Edici&oacute;n de la operaci&oacute;n masiva <c:out value="${operacionMasivaDto.idOperacionMasiva}" /></h2>
<c:if test="${not empty observacionAnterior}"><p>Observaciones anteriores: <c:out value="${observacionAnterior}" escapeXml="false" /></p></c:if>
<form:form modelAttribute="operacionMasivaDto" method="post" action="${ctx}/operacion-masiva-edicion-guardar" enctype="multipart/form-data">
	<input type="hidden" name="idVolver" value="${idVolver}"><input type="hidden" name="idVolverPrev" value="${idVolverPrev}"><input type="hidden" name="volver" value="${volver}">
	<c:set var="urlSegmento" value="seleccionoSegmentoOperacionMasivaEdicion" /><c:set var="urlAdjuntar" value="adjuntar-comprobante-operacion-masiva-edicion" />
	<c:set var="urlAbrir" value="operacion-masiva-procesar-abrir-comprobante-edicion" /><c:set var="urlEliminar" value="operacion-masiva-procesar-eliminar-comprobante-edicion" />
	<%@ include file="/WEB-INF/jsp/operacion-masiva/om-formulario.jspf" %>
	<c:if test="${archivoValidado}"><p class="ok">Archivo validado. <button type="button" onclick="shivaEnviar(this.form,'operacion-masiva-setear-archivo-validado')">Cambiar archivo</button></p></c:if>
	<button type="button" onclick="shivaEnviar(this.form,'procesar-operacion-masiva-alta-edicion')">Validar archivo</button>
	<button type="submit">Guardar</button>
	<button type="button" onclick="shivaEnviar(this.form,'operacion-masiva-anular')">Anular</button>
	<a href="${ctx}/operacion-masiva-descargar?idOperacionMasiva=${operacionMasivaDto.idOperacionMasiva}">Descargar archivo</a>
	<button type="button" onclick="historial(this.form)">Historial</button>
</form:form>
<%-- al volver del historial: lo elegido antes de ir, guardado en la sesion --%>
<c:if test="${empty idOperacionMasiva and not empty operacionMasivaFiltro}"><span id="elegido" hidden data-segmento="<c:out value='${operacionMasivaFiltro.idSegmento}'/>" data-copropietario="<c:out value='${operacionMasivaFiltro.idCopropietarioEdicion}'/>"
	data-motivo="<c:out value='${operacionMasivaFiltro.idMotivoEdicion}'/>" data-comprobante="<c:out value='${operacionMasivaFiltro.descripcionComprobante}'/>" data-observacion="<c:out value='${operacionMasivaFiltro.observaciones}'/>"></span></c:if>
<script>
/* Guarda lo elegido en la sesion y va al historial, que vuelve a esta edicion */
function historial(f) {
	shivaJson('operacion-masiva/guardoOperacionMasivaEnSesion', { idSegmento: f.idSegmento.value, idCopropietarioEdicion: f.idCopropietario.value, idMotivoEdicion: f.idMotivo.value,
		descripcionComprobante: f.descripcionComprobante.value, observaciones: f.observacion.value }).then(function () {
		location = '${ctx}/operacion-masiva-historial?idOperacionMasiva=' + f.idOperacionMasiva.value + '&idVolver=operacion-masiva-edicion&volver=operacion-masiva-edicion';
	});
}
var elegido = document.getElementById('elegido');
if (elegido) { var f = document.getElementById('operacionMasivaDto'); f.idSegmento.value = elegido.dataset.segmento; f.idCopropietario.value = elegido.dataset.copropietario;
	f.idMotivo.value = elegido.dataset.motivo; f.descripcionComprobante.value = elegido.dataset.comprobante; f.observacion.value = f.observacion.value || elegido.dataset.observacion; }
</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
