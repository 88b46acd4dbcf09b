<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>B&uacute;squeda de operaciones masivas</h2>
<form id="f">
	<p><label>Empresa</label><select name="idEmpresa" onchange="opciones('operacion-masiva-busqueda/buscarSegmentosOperacionesMasivas?idEmpresa=' + encodeURIComponent(this.value), 'idSegmento')"><option value=""></option><c:forEach items="${empresas}" var="e"><option value="${e.idEmpresa}">${e.descripcion}</option></c:forEach></select>
		<label>Segmento</label><select name="idSegmento" onchange="opciones('operacion-masiva-busqueda/buscarAnalistaOperacionesMasivas?idEmpresa=' + encodeURIComponent(this.form.idEmpresa.value) + '&idSegmento=' + encodeURIComponent(this.value), 'idAnalista')"><option value=""></option><c:forEach items="${segmentos}" var="s"><option value="${s.idSegmento}">${s.descripcion}</option></c:forEach></select></p>
	<p><label>Estado</label><select name="idEstado"><option value=""></option><c:forEach items="${estados}" var="e"><option value="${e}">${e}</option></c:forEach></select>
		<label>Tipo</label><select name="idTipoOperacionMasiva"><option value=""></option><c:forEach items="${tiposOperacionesMasivas}" var="t"><option value="${t}">${t}</option></c:forEach></select></p>
	<p><label>Id de operaci&oacute;n</label><input name="idOperacionMasiva"> <label>Analista</label><select name="idAnalista"><option value=""></option></select></p>
	<p><label>Fecha desde (dd/mm/aaaa)</label><input name="fechaDesde"> <label>hasta</label><input name="fechaHasta"></p>
	<button type="button" onclick="buscar()">Buscar</button>
</form>
<pre id="errores" class="error"></pre>
<table id="t"></table>
<script>
/* Llena el combo con las opciones (value, text) que devuelve la url */
function opciones(url, nombre) {
	shivaJson(url).then(function (r) { var s = document.getElementById('f')[nombre]; s.length = 1; (Array.isArray(r) ? r : []).forEach(function (o) { s.add(new Option(o.text, o.value)); }); });
}
function buscar() {
	shivaJson('operacion-masiva-busqueda/buscar-OperacionesMasivas', shivaForm(document.getElementById('f'))).then(function (r) {
		document.getElementById('errores').textContent = (r.errores || []).map(function (e) { return e.descripcionError; }).join('\n');
		var l = r.aaData || [], t = '<tr><th>Operaci&oacute;n</th><th>Empresa</th><th>Segmento</th><th>Archivo</th><th>Tipo</th><th>Analista</th><th>Estado</th><th>Alta</th><th></th></tr>';
		l.forEach(function (o) {
			var q = '?idOperacionMasiva=' + o.idOperacionMasiva;
			t += '<tr><td>' + o.idOperacionMasiva + '</td><td>' + o.empresa + '</td><td>' + o.segmento + '</td><td>' + o.nombreArchivo + '</td><td>' + o.tipoDeOperacionMasiva + '</td><td>' + o.nombreAnalista + '</td><td>' + o.descripcionEstado + '</td><td>' + o.fechaAltaFormatoJson
				+ '</td><td><a href="${ctx}/operacion-masiva-detalle-aprobacion' + q + '&opcion=D">Detalle</a> <a href="${ctx}/operacion-masiva-edicion' + q + '">Editar</a> <a href="${ctx}/operacion-masiva-historial' + q + '">Historial</a> <a href="${ctx}/operacion-masiva-anular' + q + '">Anular</a></td></tr>';
		});
		document.getElementById('t').innerHTML = l.length ? t : '<tr><td>No se encontraron operaciones masivas.</td></tr>';
	});
}
<c:if test="${volviendoABusqueda}">buscar();</c:if>
</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
