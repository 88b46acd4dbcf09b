<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>B&uacute;squeda de cobros</h2>
<form id="f">
	<p><label>Empresa</label><select name="idEmpresa" onchange="segmentos(this.value)"><option value=""></option><c:forEach items="${empresas}" var="e"><option value="${e.idEmpresa}">${e.descripcion}</option></c:forEach></select>
		<label>Segmento</label><select name="idSegmento" id="seg" onchange="analistas()"><option value=""></option><c:forEach items="${segmentos}" var="s"><option value="${s.idSegmento}">${s.descripcion}</option></c:forEach></select>
		<label>Analista</label><select name="idAnalista" id="ana"><option value=""></option></select></p>
	<p><label>Cliente (criterio)</label><select name="selectCliente"><option value=""></option><c:forEach items="${criterioBusquedaCliente}" var="c"><option value="${c}">${c}</option></c:forEach></select> <input name="textCliente"></p>
	<p><label>Estado</label><select name="idEstado"><option value=""></option><c:forEach items="${estados}" var="e"><option value="${e}">${e}</option></c:forEach></select>
		<label>Motivo</label><select name="idMotivo"><option value=""></option><c:forEach items="${motivos}" var="m"><option value="${m.idMotivoCobro}">${m.descripcion}</option></c:forEach></select></p>
	<p><label>Id de operaci&oacute;n</label><input name="idOpCobro"> <label>N&uacute;mero de documento</label><input name="nroDocumento"> <label>Referencia</label><input name="nroRef"></p>
	<p><label>Fecha desde (dd/mm/aaaa)</label><input name="fechaDesde"> <label>hasta</label><input name="fechaHasta"></p>
	<button type="button" onclick="buscar()">Buscar</button> <a href="${ctx}/cobro-busqueda/exportandoBusquedaCobros">Exportar</a>
</form>
<pre id="errores" class="error"></pre>
<table id="tCobros"></table>
<form id="fDesapropiar" method="post"><input type="hidden" name="idsDesapropiar"><input type="hidden" name="idsOperacion">
	<button type="button" onclick="desapropiar(this.form)">Desapropiar los marcados</button></form>
<script>
function segmentos(e) {
	var d = new FormData(); d.append('idEmpresa', e);
	fetch('${ctx}/cobro-busqueda/buscarSegmentosCobros', { method: 'POST', body: new URLSearchParams(d), credentials: 'same-origin' }).then(function (r) { return r.json(); }).then(function (l) {
		var s = document.getElementById('seg'); s.innerHTML = '<option value=""></option>'; l.forEach(function (o) { s.add(new Option(o.text, o.value)); }); analistas();
	});
}
function analistas() { var f = document.getElementById('f');
	fetch('${ctx}/cobro-busqueda/buscarAnalistaCobros', { method: 'POST', body: new URLSearchParams({ idEmpresa: f.idEmpresa.value, idSegmento: f.idSegmento.value }), credentials: 'same-origin' }).then(function (r) { return r.json(); }).then(function (l) {
		var s = document.getElementById('ana'); s.innerHTML = '<option value=""></option>'; l.forEach(function (o) { s.add(new Option(o.text, o.value)); });
	});
}
/* Los cobros con error en la desapropiacion se envian a desapropiar de nuevo */
var errores = ['COB_ERROR_DESAPROPIACION'];
function desapropiar(f) { var ids = [], ops = []; document.querySelectorAll('input[name=mDesapropiar]:checked').forEach(function (c) { ids.push(c.value); ops.push(c.dataset.op); });
	if (!ids.length) { document.getElementById('errores').textContent = 'Marque los cobros a desapropiar'; return; }
	f.idsDesapropiar.value = ids.join(','); f.idsOperacion.value = ops.join(', '); shivaEnviar(f, 'desapropiar'); }
function buscar() {
	shivaJson('cobro-busqueda/buscar-cobros', shivaForm(document.getElementById('f'))).then(function (r) {
		document.getElementById('errores').textContent = (r.errores || []).map(function (e) { return e.descripcionError; }).join('\n');
		var l = r.aaData || [], t = '<tr><th>Operaci&oacute;n</th><th>Empresa</th><th>Segmento</th><th>Analista</th><th>Estado</th><th>Motivo</th><th>Alta</th><th></th></tr>';
		l.forEach(function (c) {
			var q = '?idCobro=' + c.idCobro;
			t += '<tr><td>' + (errores.indexOf(c.estado) >= 0 ? '<input type="checkbox" name="mDesapropiar" value="' + c.idCobro + '" data-op="' + c.idOperacion + '"> ' : '') + c.idOperacion + '</td><td>' + c.idEmpresa + '</td><td>' + c.idSegmento + '</td><td>' + c.nombreAnalista + '</td><td>' + (c.descripcionEstado || c.estado) + '</td><td>' + c.descripcionMotivoCobro + '</td><td>' + c.fechaAltaFormatoJson
				+ '</td><td><a href="${ctx}/cobro-detalle-aprobacion' + q + '">Detalle</a> ' + (c.estado === 'COB_PEND_REFERENTE_COBRANZA' || c.estado === 'COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES' ? '<a href="${ctx}/cobro-detalle-aprobacion' + q + '&opcion=A">Aprobar</a> ' : '') + (c.estado === 'COB_PENDIENTE_CONFIRMACION_MANUAL' ? '<a href="${ctx}/cobro-confirmar-aplicacion-manual' + q + '">Confirmar aplicaci&oacute;n manual</a> ' : '')
				+ (c.estado === 'COB_PEND_DESAPROPIACION_MANUAL_EXTERNA' ? '<a href="${ctx}/cobro-informar-desapropiacion-aplicacion-manual' + q + '">Informar desapropiaci&oacute;n</a> ' : '') + '<a href="${ctx}/cobros-configuracion-edicion' + q + '">Editar</a> <a href="${ctx}/cobro-historial' + q + '&idCobroPadre=' + c.idCobroPadre + '&idOperacionFormateado=' + c.idOperacionFormateado + '">Historial</a> <a href="${ctx}/cobro-anulacion' + q + '">Anular</a> <a href="#" onclick="revertir(' + c.idCobro + ');return false">Revertir</a></td></tr>';
		});
		document.getElementById('tCobros').innerHTML = l.length ? t : '<tr><td>No se encontraron cobros.</td></tr>';
	});
}
function revertir(id) {
	fetch('${ctx}/cobro-busqueda/validarReversion', { method: 'POST', body: new URLSearchParams({ idCobro: id }), credentials: 'same-origin' }).then(function (r) { return r.json(); }).then(function (r) {
		if (r.success) location.href = '${ctx}/descobro-reversion-configuracion?idCobro=' + id; else shivaMostrar('errores', r);
	});
}
<c:if test="${volviendoABusqueda}">buscar();</c:if>
</script>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
